<p>Price ${param.price}: up to 500, delivery is charged.</p>
